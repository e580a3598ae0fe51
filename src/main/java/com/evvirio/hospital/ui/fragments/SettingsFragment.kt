/*
 * Fills the profile form from the view model's userProfile LiveData and writes the edited name and
 * address back through updateProfile. Because the model is activity-scoped, any fragment of the
 * same activity shares this profile. Each new profile value overwrites whatever is typed in the
 * fields.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.evvirio.hospital.databinding.FragmentSettingsBinding
import com.evvirio.hospital.viewmodel.MainViewModel

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * One instance per activity, so changes made here are seen by other fragments observing
     * userProfile.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userProfile.observe(viewLifecycleOwner) { profile ->
            binding.etProfileName.setText(profile.name)
            binding.etProfileAddress.setText(profile.address)
            // The picture comes from a resource id in the profile; this screen only shows it and
            // never changes it.
            binding.ivProfilePreview.setImageResource(profile.imageResId)
        }

        // updateProfile keeps the values in memory only; nothing goes to the server.
        binding.btnSaveProfile.setOnClickListener {
            // Only name and address are passed, both trimmed; the image is not part of the update.
            viewModel.updateProfile(
                binding.etProfileName.text.toString().trim(),
                binding.etProfileAddress.text.toString().trim()
            )
            // Shown straight after the call, without waiting for any result.
            Toast.makeText(requireContext(), "Profile saved", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not held.
        _binding = null
    }
}
